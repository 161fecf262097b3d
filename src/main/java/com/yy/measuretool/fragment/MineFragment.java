/*
 * Shows the profile page and routes each tapped row through the handler set on the data binding.
 * Feedback and the two terms rows open through ARouter; the terms page is told which text to show
 * by the int extra type, 1 for the privacy row and 0 for the user agreement row. Logout is
 * confirmed in a dialog first, and only its positive button calls logout.
 */
package com.yy.measuretool.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.base.utils.SpUtils;
import com.yy.base.utils.UserManager;
import com.yy.measuretool.databinding.FragmentMineBinding;

public class MineFragment extends Fragment {
    public FragmentMineBinding binding;

    /**
     * Clears the stored login flag and the user held by UserManager before opening the login
     * route, so the cleared state is in place first.
     */
    public final void logout() {
        SpUtils.setLoggedIn(false);
        UserManager.getInstance().clear();
        ARouter.getInstance().build("/app/mtlogin_activity").navigation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // Gives the binding its handler variable; handleClick below dispatches on the clicked
        // view's id.
        binding.setHandler(new MineClickListener());
        return binding.getRoot();
    }

    public class MineClickListener {

        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.mFeedBackTv:
                    ARouter.getInstance().build("/app/feedback_activity").navigation();
                    break;
                case R.id.mLogoutTv:
                    // The dialog uses the hosting activity from getActivity() as its context.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("退出登录");
                    builder.setMessage("您确定要退出登录吗?");
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        logout();
                    });

                    // The negative button does nothing beyond the dialog closing itself.
                    builder.setNegativeButton("取消", (dialog, which) -> {

                    });
                    builder.show();

                    break;
                case R.id.mPrivateTv:
                    ARouter.getInstance().build("/app/terms_activity")
                            .withInt("type", 1)
                            .navigation();

                    break;
                case R.id.mUserAgreeTv:
                    ARouter.getInstance().build("/app/terms_activity")
                            .withInt("type", 0)
                            .navigation();
                    break;
            }
        }
    }
}
