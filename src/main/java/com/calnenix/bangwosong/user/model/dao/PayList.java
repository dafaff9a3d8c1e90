/*
 * Serializable root holding the list of per-store payment entries, stored by reference.
 */
package com.calnenix.bangwosong.user.model.dao;

import java.io.Serializable;
import java.util.List;

public class PayList implements Serializable {
	public List<PayStore> stores;

	public PayList(List<PayStore> stores) {
		this.stores = stores;
	}

}
