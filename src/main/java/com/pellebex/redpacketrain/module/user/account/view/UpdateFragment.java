/*
 * Configures PasswordFragment either to change the password or to verify a phone number, chosen by
 * a type stored in the fragment arguments. newInstance writes the type, onCreate reads it back,
 * and getPages, getTitleText and getStep derive the pages, title and step number from it. After a
 * successful submit the stored user is cleared and MainActivity is shown with index 1.
 */
package com.pellebex.redpacketrain.module.user.account.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.module.main.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class UpdateFragment extends PasswordFragment {

    private List<View> steps;
    private int type;

    public static UpdateFragment newInstance(int type) {
        UpdateFragment updateFragment = new UpdateFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        updateFragment.setArguments(args);
        return updateFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires arguments set by newInstance; a missing type key reads as 0.
        type = getArguments().getInt("type", 0); // 0 修改密码；1 验证手机号码
    }

    @Override
    protected List<View> getPages() {
        if (steps == null) {
            steps = new ArrayList<>();
            steps.add(LayoutInflater.from(context).inflate(R.layout.register_step2, null, false));
            // Type 1 inserts step one at index 0, giving step one then step two; type 0 keeps only
            // step two.
            if (1 == type) {
                steps.add(0, LayoutInflater.from(context).inflate(R.layout.register_step1, null, false));
            }
        }
        return steps;
    }

    @Override
    protected String getTitleText() {
        return type == 0 ? "修改密码" : "验证手机号码";
    }

    @Override
    protected String getNextTitle() {
        return "修改密码";
    }

    @Override
    public int getStep() {
        // Type 0 yields 2 and type 1 yields 3.
        return type + 2;
    }

    @Override
    protected String getDiscardHint() {
        return "修改密码";
    }

    @Override
    protected boolean isSignInVisible() {
        return false;
    }

    @Override
    protected String getConfirmText() {
        return "确认修改";
    }

    @Override
    public void onSubmitSuccess() {
        AppContext.clearUser();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", 1);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task before it
        // is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        activity.finish();
    }

    @Override
    public void close() {
        activity.finish();
    }
}
