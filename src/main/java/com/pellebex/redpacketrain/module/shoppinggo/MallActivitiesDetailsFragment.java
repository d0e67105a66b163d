/*
 * Shows one shop event. The header fields come straight from the EventsBean argument when the view
 * is built, and the long description is fetched separately by event id and written into contentTv
 * when it arrives. newInstance stores the bean under the "event" key and onCreate reads it back,
 * so the fragment must be created through newInstance. onCreateView must run before
 * onLazyInitView, because the request's success callback writes into the contentTv field that
 * onCreateView assigns.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.shoppinggo.EventsBean;
import com.pellebex.redpacketrain.bean.shoppinggo.EventsDetailsBean;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;

/**
 * 商户活动详情
 */
public class MallActivitiesDetailsFragment extends BaseFragment {
    private EventsBean event;
    /**
     * Kept as a field because the description arrives asynchronously, after the view has been
     * built.
     */
    private TextView contentTv;

    public static MallActivitiesDetailsFragment newInstance(EventsBean event) {
        Bundle args = new Bundle();
        MallActivitiesDetailsFragment fragment = new MallActivitiesDetailsFragment();
        args.putParcelable("event", event);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = getArguments().getParcelable("event");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_activities_details, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("活动详情");
        // Logo, name and date come from the bean passed in, with no network call. The date line
        // joins the start and end strings with a hyphen and does not reformat them.
        ImageLoader.loadImage(context, event.getEventLogo(), (ImageView) view.findViewById(R.id.image));
        ((TextView) view.findViewById(R.id.name_tv)).setText(event.getEventName());
        ((TextView) view.findViewById(R.id.date_tv)).setText("活动时间:" + event.getStartTime() + "-" + event.getEndTime());
        contentTv = view.findViewById(R.id.content_tv);
        view.findViewById(R.id.back_btn).setOnClickListener(v -> pop());
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The event is looked up by getAsEventId. Only onSuccess is handled, so contentTv keeps
        // its layout text if the detail request does not succeed.
        ApiClient.getApiService().getEventDetail(event.getAsEventId())
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<EventsDetailsBean>() {
                    @Override
                    public void onSuccess(@NonNull EventsDetailsBean detail) {
                        contentTv.setText(detail.getEventDesc());
                    }
                });
    }
}
