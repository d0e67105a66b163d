/*
 * Shows one specialty's cover image, name and consultation description. newInstance stores the
 * bean in the fragment arguments under "data", and onActivityCreated reads it back.
 * onActivityCreated runs after onCreateView has bound the views, so bindData finds them attached.
 * The view binding is kept in a field and released when the view is destroyed.
 */
package com.pellebex.redpacketrain.module.info.specialty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.SpecialtyBean;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.utils.ImageLoader;

public class SpecialtyDetailsFragment extends BaseMVPFragment {

    Unbinder viewUnbinder;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.details)
    TextView details;
    private SpecialtyBean specialty;

    /**
     * The "data" key must match the one read in onActivityCreated. The bean is stored as a
     * Parcelable, so it comes back when the fragment is recreated from its arguments.
     */
    public static SpecialtyDetailsFragment newInstance(SpecialtyBean speciality) {

        Bundle args = new Bundle();
        args.putParcelable("data", speciality);
        SpecialtyDetailsFragment fragment = new SpecialtyDetailsFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_specialty_details, container, false);

        viewUnbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        specialty = getArguments().getParcelable("data");
        bindData();
        super.onActivityCreated(savedInstanceState);
    }

    private void bindData() {
        // A null bean, for example from a missing "data" argument, leaves the views showing their
        // layout defaults.
        if (specialty != null) {
            details.setText(specialty.getConsultationDesc());
            ImageLoader.loadImage(getActivity(), specialty.getCoverImg(), img);
            title.setText(specialty.getName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }

    /**
     * Finishes the whole host activity rather than popping this fragment, because InfoActivity
     * loads it as its root.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        getActivity().finish();
    }
}
