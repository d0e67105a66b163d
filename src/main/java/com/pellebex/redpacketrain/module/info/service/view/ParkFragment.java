/*
 * Detail page for a non-traffic service entry, with the same flow as the metro page but with an
 * address instead of a line image. It reads the Service argument, inflates fragment_park, shows
 * the title and requests the ContentDetail. showDetail then fills in the phone, address,
 * multi-line opening times and HTML content, and makes the address open navigation. The phone and
 * back clicks dial and finish the activity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.ContentDetail;
import com.pellebex.redpacketrain.bean.info.gz.Service;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.utils.PhoneUtils;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.service.contract.ContentDetailView;
import com.pellebex.redpacketrain.module.info.service.presenter.ContentDetailPresenter;

public class ParkFragment extends BaseMVPFragment implements ContentDetailView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.open_time)
    TextView openTime;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.address)
    TextView address;

    /**
     * Read in onCreate from the "service" argument written by newInstance; onCreateView depends on
     * it.
     */
    private Service service;
    private ContentDetailPresenter detailPresenter;
    /**
     * Null until showDetail receives a non-null detail.
     */
    private String phone;

    public static ParkFragment newInstance(Service service) {
        ParkFragment fragment = new ParkFragment();
        Bundle bundle = new Bundle();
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
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_park,container,false);
        // Binding must run before any bound view is touched; the Unbinder goes into the inherited
        // unbinder field.
        unbinder = ButterKnife.bind(this, root);
        title.setText(service.getTitle());
        detailPresenter = new ContentDetailPresenter(this);
        // Runs on every view creation, so returning to this page reloads the detail.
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
        // With a null detail the address gets no click listener and the page keeps only its title.
        if(detail != null) {
            phone = detail.getPhone();
            address.setText(detail.getAddress());
            openTime.setText(UiUtils.toMultiLine(detail.getOpenTime()));
            webView.loadDataWithBaseURL(null,detail.getContent(),"text/html","UTF-8",null);
            // The listener is built per detail, so the address always navigates to the coordinates
            // of the detail currently shown.
            address.setOnClickListener(AddressClickListener.create(detail));
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // There is no pull-to-refresh or list here, so both hooks return null.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }
}
