/*
 * Shows a blocking progress dialog after payment and polls the server for one order's state until
 * it resolves. onStart creates the subscription container and posts the first query one second
 * later. Each query bumps checkCount and subscribes an OrderStateSubscriber, and the static
 * dispatch methods forward to handleOrderState and showError. State 2 schedules another query
 * three seconds later while fewer than three have run, state 1 shows success and dismisses itself
 * after two seconds, and state 3, the final failure and any error reveal the close button.
 * onDismiss cancels the pending request and every queued handler task, then notifies the
 * DismissCallback.
 */
package com.hikvision.park.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cloud.api.ApiClient;
import com.cloud.api.bean.OrderState;
import com.cloud.api.exception.ApiException;
import com.cloud.api.exception.NetworkUnavailableException;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.shaowu.R;

import org.apache.log4j.Logger;

/**
 * 订单状态查询对话框<br>
 */
public class OrderStateCheckDialog extends AppCompatDialog
        implements DialogInterface.OnDismissListener {

    /**
     * log打印工具
     */
    static final Logger logger =
            Logger.getLogger(OrderStateCheckDialog.class);

    /**
     * Sent unchanged with every query.
     */
    private String orderNo;
    private int orderType;
    private ApiClient apiClient;
    private DismissCallback dismissCallback;
    /**
     * Created in the constructor on the constructing thread's looper. It runs the poll task and
     * the delayed auto-dismiss, so clearing it in onDismiss stops both.
     */
    private Handler handler;
    /** 将被执行的任务 */
    private Runnable pollRunnable = new PollTask();
    /**
     * Exists only from onStart on. queryOrderState adds to it, which is safe because the first
     * query is posted from onStart.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Number of queries sent so far. It is raised before each request and compared with 3 in
     * handleFailedState.
     */
    private int checkCount;

    // View
    private ImageView loadingImg;
    private ImageView stateImg;
    private TextView stateText;
    private ImageView closeBtn;


    /**
     * 供订阅者回调：处理查询到的订单状态
     */
    static void dispatchOrderState(OrderStateCheckDialog dialog, OrderState orderState) {
        dialog.handleOrderState(orderState);
    }

    /**
     * 供订阅者回调：处理查询错误
     */
    static void dispatchError(OrderStateCheckDialog dialog, Throwable cause) {
        dialog.showError(cause);
    }

    /**
     * 构造函数
     */
    public OrderStateCheckDialog(Context context, String orderNo,
                                 Integer orderType) {
        // Neither back key nor outside touch closes the dialog. It ends by the close button, shown
        // after the final failure, a state that needs correction or a query error, or by the
        // automatic dismiss after success.
        super(context, R.style.BlankDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.orderNo = orderNo;
        // orderType is unboxed here, so a null value throws NullPointerException.
        this.orderType = orderType;
        apiClient = new ApiClient(getContext());
        handler = new Handler();
        // The dialog listens to itself, so the cleanup in onDismiss runs whether the close button
        // or the auto-dismiss ends it.
        setOnDismissListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_state_check);
        loadingImg = (ImageView) findViewById(R.id.loading_anim_img);
        // 添加加载旋转动画
        Animation anim = AnimationUtils.loadAnimation(getContext(),
                R.anim.animation);
        // Keeps spinning until a final state clears it. A retry leaves it running.
        loadingImg.startAnimation(anim);
        stateImg = (ImageView) findViewById(R.id.order_state_img);
        stateImg.setVisibility(View.GONE);
        stateText = (TextView) findViewById(R.id.order_state_tv);
        // Placeholder text, replaced by the server's explanation once a final state arrives.
        stateText.setText(R.string.order_effect_in_progress_after_payment);
        closeBtn = (ImageView) findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Hidden until polling ends without success.
        closeBtn.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A dismiss before onStart finds no container yet.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        // A null token removes every pending callback: the next poll and the two-second
        // auto-dismiss. No query can fire after the dialog is gone.
        handler.removeCallbacksAndMessages(null);
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh container on every start, because an RxJava CompositeSubscription that has been
        // unsubscribed immediately unsubscribes anything added to it later.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        handler.postDelayed(pollRunnable, 1000);
    }

    /**
     * Only one callback is kept. A later call replaces the earlier one.
     */
    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * One shared instance serves the first query and every retry.
     */
    private class PollTask implements Runnable {
        @Override
        public void run() {
            queryOrderState();
        }
    }

    /**
     * 查询订单状态 <br>
     */
    private void queryOrderState() {
        // Raised before the request, so the first answer is handled with checkCount equal to 1.
        checkCount++;
        // Kept in the container so that dismissing the dialog cancels a request still in flight.
        subscriptions.add(
                apiClient.getOrderState(orderNo, orderType)
                        .subscribe(new OrderStateSubscriber(this)));
    }

    /**
     * 展示查询错误状态 <br>
     */
    private void showError(Throwable cause) {
        // The toast text depends on the error type. Only an ApiException carries its own message.
        if (cause instanceof ApiException) {
            ToastUtils.showShortToast(getContext(),
                    ((ApiException) cause).getErrorMessage(),
                    false);
        } else if (cause instanceof NetworkUnavailableException) {
            ToastUtils.showShortToast(getContext(),
                    R.string.network_not_connected,
                    false);
        } else {
            ToastUtils.showShortToast(getContext(),
                    R.string.server_or_network_error,
                    false);
        }
        // No further query follows an error, so the user can close the dialog.
        closeBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 处理订单状态<br>
     */
    private void handleOrderState(OrderState orderState) {
        // Code 2 means retry, 1 means success and 3 means needs correction. Any other value
        // matches no branch, so nothing further is scheduled.
        if (orderState.getOrderState().intValue() == 2) {
            handleFailedState(orderState);
        } else if (orderState.getOrderState().intValue() == 1) {
            handleSuccessState(orderState);
        } else if (orderState.getOrderState().intValue() == 3) {
            handleWarningState(orderState);
        }
    }

    /**
     * 处理查询失败状态 <br>
     */
    private void handleFailedState(OrderState orderState) {
        // Trace: after the first and second queries (checkCount 1 and 2) another query is posted 3
        // s later. The third answer of state 2 (checkCount 3) shows the explanation. At most three
        // queries are sent.
        if (checkCount < 3) {
            handler.postDelayed(pollRunnable, 3000);
        } else {
            loadingImg.clearAnimation();
            loadingImg.setVisibility(View.GONE);
            stateImg.setImageResource(R.drawable.ic_tip_warn);
            stateImg.setVisibility(View.VISIBLE);
            stateText.setText(orderState.getExplain());
            closeBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理查询成功状态 <br>
     */
    private void handleSuccessState(OrderState orderState) {
        loadingImg.clearAnimation();
        loadingImg.setVisibility(View.GONE);
        stateImg.setImageResource(R.drawable.exactness);
        stateImg.setVisibility(View.VISIBLE);
        stateText.setText(orderState.getExplain());
        // No close button appears on success. The dialog closes itself after two seconds.
        handler.postDelayed(OrderStateCheckDialog.this::dismiss, 2000);
    }


    /**
     * 处理需要纠正的状态 <br>
     */
    private void handleWarningState(OrderState orderState) {
        // Polling stops here and the explanation is shown with the close button.
        loadingImg.clearAnimation();
        loadingImg.setVisibility(View.GONE);
        stateImg.setImageResource(R.drawable.ic_tip_warn);
        stateImg.setVisibility(View.VISIBLE);
        stateText.setText(orderState.getExplain());
        closeBtn.setVisibility(View.VISIBLE);
    }

    /**
     * dismissCallback监听器
     */
    public interface DismissCallback {
        /**
         * 在对话框消失时回调
         */
        void onDismissed();
    }
}
