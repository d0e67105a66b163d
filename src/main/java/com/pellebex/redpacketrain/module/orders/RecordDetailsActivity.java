/*
 * Shows the details of one record: onCreate inflates the layout, binds the views, reads two int
 * extras from the launching Intent and requests the record by its id. The request runs through the
 * io scheduler transformer. A response with status 1 is stored in the details field, and
 * onComplete then fills the text views from it. The subscription is kept so that onDestroy can
 * dispose of a request that is still running when the screen closes.
 */
package com.pellebex.redpacketrain.module.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.RecordDetails;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.api.Wrapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RecordDetailsActivity extends AppCompatActivity {

    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bill_number)
    TextView billNumber;
    @BindView(R.id.bill_state)
    TextView billState;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.goods_state)
    TextView goodsState;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.number)
    TextView number;

    /**
     * recordId selects the record on the server, while sequenceNumber is only displayed as the
     * bill number. Each is 0 when the Intent lacks its extra.
     */
    private int recordId,sequenceNumber;

    private RecordDetails details;

    /**
     * Captured in doOnSubscribe, before any result arrives, so onDestroy can also cancel a request
     * that is still in flight.
     */
    private Disposable recordDisposable;
    public RecordDetailsActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_details);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        recordId = getIntent().getIntExtra("flags",0);
        sequenceNumber = getIntent().getIntExtra("arg1",0);

        loadRecord();
    }

    private void loadRecord() {
        // The Disposable is stored as soon as the subscription starts, rather than when a result
        // comes back.
        ApiClient.getApiService().getRecordDetails(recordId).compose(ObservableTransformers.ioScheduler()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) {
                recordDisposable = d;
            }
        }).subscribe(new ApiObserver2<Wrapper<RecordDetails>>() {

            @Override
            public void onSuccess(@NonNull Wrapper<RecordDetails> recordDetailsWrapper) {
                // Only status 1 stores data. Any other status leaves details null, and showDetails
                // then changes nothing on screen.
                if (recordDetailsWrapper.getStatus() == 1){
                    details = recordDetailsWrapper.getData();
                }
            }

            @Override
            public void onComplete() {
                    // The views are filled on completion rather than in onSuccess, so showDetails
                    // reads whatever onSuccess left in the details field.
                    showDetails();
            }
        });
    }

    private void showDetails() {

        if (details != null){
            title.setText("账单详情");
            billNumber.setText(sequenceNumber + "");

            // A pay code with no case leaves payType untouched. For example, 2 shows the balance
            // label, while 3 shows nothing new.
            switch (details.getPointPay()){
                case 0:
                    payType.setText("积分");
                    break;
                case 1:
                    payType.setText("微信支付");
                    break;
                case 2:
                    payType.setText("余额");
                    break;
            }
            // Only codes 1 to 4 and 8 set a label. Any other status, such as 5, leaves billState
            // as it was.
            switch (details.getOrderStatus()){
                case 1:
                    billState.setText("待付款");
                    break;
                case 2:
                    billState.setText("待发货");
                    break;
                case 3:
                    billState.setText("待收货");
                    break;
                case 4:
                    billState.setText("交易成功");
                    break;
                case 8:
                    billState.setText("交易关闭");
                    break;
            }
            goodsState.setText(details.getGoodsDesc());
            startTime.setText(details.getCreateTime());
            number.setText(details.getOrderSn());
        }
    }

    @Override
    protected void onDestroy() {
        // This is still null if the activity is destroyed before the request subscribes.
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
