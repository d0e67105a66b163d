/*
 * Detail screen for one merchant. It reads a MerchantBean from the launching intent's
 * "MerchantBean" extra, shows its name, and puts its image resource into both image views. The
 * back button finishes the screen, and the commit button only shows a toast.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;

public class MerchantDetailsActivity extends AppCompatActivity {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.image_view)
    ImageView imageView;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_details);

        // Binding has to follow setContentView so the views exist; the annotated fields stay null
        // until it runs.
        ButterKnife.bind(this);
        // If the extra is missing, this yields null and the following lines throw.
        MerchantBean bean = getIntent().getParcelableExtra("MerchantBean");

        name.setText(bean.getName());
        image.setImageResource(bean.getImageRes());
        imageView.setImageResource(bean.getImageRes());
    }

    @OnClick({R.id.back_btn, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;

            case R.id.commit:
                ToastUtil.showToast("领取成功");

                break;

            default:
                break;
        }
    }
}
