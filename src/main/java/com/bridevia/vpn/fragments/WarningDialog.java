/*
 * Non-cancelable dialog offering retry and cancel, each forwarding to the OnClickWarningDialog
 * listener given at construction. Neither button dismisses the dialog itself, so the listener has
 * to dismiss it when it should close. With a null listener the clicks do nothing, and only code
 * can close it.
 */
package com.bridevia.vpn.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.vpn.R;

public class WarningDialog extends Dialog {


    public interface OnClickWarningDialog {
        void onClickRetry();
        void onClickCancel();
    }

    @BindView(R.id.txtRetry_again_warning_dialog)
    TextView txtRetry_again;
    @BindView(R.id.txtCancel_warning_dialog)
    TextView txtCancel;



    private OnClickWarningDialog listener;

    public WarningDialog(@NonNull Context context, OnClickWarningDialog listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since window features can't be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_warning_dialog);

        ButterKnife.bind(this);

        // Back presses and outside touches are ignored, which leaves the two buttons as the way
        // out.
        setCancelable(false);
        txtRetry_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClickRetry();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClickCancel();
            }
        });
    }

}
