/*
 * Builds the payment notification URL once, at class load, from the API client's endpoint.
 */
package com.calnenix.bangwosong.user;

import com.calnenix.bangwosong.AppConfig;
import com.calnenix.bangwosong.api.ApiClient;

public class AlipayConfig extends AppConfig {

	public static final String notifyUrl = ApiClient.getEndpoint() + "/Alipay/notify";
}
