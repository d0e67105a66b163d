/*
 * Detail page for a traffic service entry. It reads the Service from its arguments, inflates
 * fragment_metro, shows the title at once and asks ContentDetailPresenter for the full detail.
 * showDetail then fills in the line image, multi-line opening times, HTML content and the phone
 * number. A phone click dials that number, and the back button finishes the host activity.
 */
package com.pellebex.redpacketrain.module.info.service.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.ContentDetail;
import com.pellebex.redpacketrain.bean.info.gz.Service;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;
import com.pellebex.redpacketrain.framework.utils.PhoneUtils;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.service.contract.ContentDetailView;
import com.pellebex.redpacketrain.module.info.service.presenter.ContentDetailPresenter;

public class MetroFragment extends BaseMVPFragment implements ContentDetailView {

    @BindView(R.id.line_img)
    ImageView lineImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.open_time)
    TextView openTime;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Set in onCreate from the "service" argument written by newInstance; onCreateView reads it,
     * so it must be present.
     */
    private Service service;
    private ContentDetailPresenter detailPresenter;
    /**
     * Filled in by showDetail; stays null until a non-null detail arrives.
     */
    private String phone;

    public static MetroFragment newInstance(Service service) {
        MetroFragment fragment = new MetroFragment();
        Bundle bundle = new Bundle();
        // Service must be Parcelable; onCreate reads it back under the same "service" key.
        bundle.putParcelable("service",service);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = getArguments().getParcelable("service");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_metro,container,false);
        // Binding has to come before title.setText, because title is null until ButterKnife
        // assigns it. The returned Unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this, root);
        title.setText(service.getTitle());
        detailPresenter = new ContentDetailPresenter(this);
        // The request starts each time the view is created, so a page rebuilt from the back stack
        // loads again.
        detailPresenter.loadContentDetail(service.getConsultationConvenienceId(),service.getTypeId());
        return root;
    }

    @OnClick({R.id.phone, R.id.back_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone:
                PhoneUtils.callPhone(activity,phone);
                break;
            case R.id.back_btn:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showDetail(ContentDetail detail) {
        // A null detail leaves the page showing only the title set in onCreateView.
        if(detail != null) {
            ImageLoader.loadImage(context,detail.getLineImg(),lineImg);
            openTime.setText(UiUtils.toMultiLine(detail.getOpenTime()));
            // No base or history URL; the content string is rendered as UTF-8 HTML.
            webView.loadDataWithBaseURL(null,detail.getContent(),"text/html","UTF-8",null);
            phone = detail.getPhone();
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }
}
