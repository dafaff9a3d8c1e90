/*
 * Completes the login started by LoginActivity.login. The loading indicator is hidden on every
 * outcome. Only a result that checkResult does not flag and that carries a user toasts success,
 * clears the stored default address and closes the screen. Network errors go to
 * handleRetrofitError.
 */
package com.calnenix.bangwosong.user.activity.login;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LoginCallback implements Callback<RequestResult<User>> {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void handleLogin(RequestResult<User> requestResult, Response response) {
        activity.hideLoading();
        if (!activity.checkResult(requestResult)) {
            if (requestResult.data != null) {
                ToastUtils.showToast(activity, "登录成功");
                // Runs before finish, so the screen that returns after login finds no default
                // address stored.
                UserDao.getInstance(activity).clearDefaultAddress();
                activity.finish();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(RequestResult<User> userRequestResult, Response response) {
        handleLogin(userRequestResult, response);
    }

}
