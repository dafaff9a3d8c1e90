/*
 * Receives the refreshed user for MineFragment. When the base-class handleResult flags the result,
 * code 1 logs the user out locally. Otherwise code 0 with data saves the user and redraws the
 * fragment, and other codes show the server message. Network failures go to showError.
 */
package com.calnenix.bangwosong.user.fragment;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UserRefreshCallback implements Callback {
    final MineFragment fragment;

    UserRefreshCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    public void handleResult(RequestResult<User> result, Response response) {
        // When handleResult returns true, only code 1 has an effect here; other codes are ignored.
        if (fragment.handleResult(result)) {
            if (result.code == 1) {
                // Logging out does not redraw the view; the next resume or show draws the
                // logged-out label.
                UserDao.getInstance(fragment.getActivity()).logout();
            }
        } else {
            // Code 0 saves the returned user and redraws, but only if data is present. Any other
            // code shows the server message.
            if (result.code != 0) {
                ToastUtils.showToast(fragment.getActivity(), result.message);
            } else {
                if (result != null && result.data != null) {
                    UserDao.getInstance(fragment.getActivity()).saveUser(result.data);
                    fragment.initViews();
                }
            }
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        fragment.showError(retrofitError);
    }

    @Override
    public void success(Object object, Response response) {
        handleResult((RequestResult<User>) object, response);
    }
}
