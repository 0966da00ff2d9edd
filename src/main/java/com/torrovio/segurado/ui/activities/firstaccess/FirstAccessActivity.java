/*
 * Shows a full-screen video screen whose close control sends a first-access request and finishes
 * the activity. The request carries Auth's CPF/CNPJ and the handler. Any message that handler
 * receives calls navigateToMain, which opens MainActivity only if the request's result has a
 * non-null response. firstAccessPresenter is set only in requestFirstAccess, so navigation relies
 * on that call having run before a message arrives.
 */
package com.torrovio.segurado.ui.activities.firstaccess;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.web.firstaccess.FirstAccessRequest2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.firstaccess.FirstAccessRequest;
import com.torrovio.segurado.core.web.entities.firstaccess.FirstAccessResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.Auth;

public class FirstAccessActivity extends AppCompatActivity {

    @BindView(R.id.videoplayer_videview)
    VideoView videoView;

    private Auth auth;

    private FirstAccessRequest2 firstAccessPresenter;

    private FirstAccessResult firstAccessResult;

    /**
     * The message contents are ignored: every message posted here triggers navigateToMain.
     */
    private Handler handler = new Handler(new MessageCallback() {

        @Override
        public void onMessageResult(Message message) {
            navigateToMain();
        }

    });

    @OnClick(R.id.close_video)
    void closeVideo() {
        close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_first_access);
        initViews();

        setupVideoController();

    }

    private void close() {
        requestFirstAccess();
        finish();
    }

    private void navigateToMain() {
        if (firstAccessPresenter.getResult() != null && firstAccessPresenter.getResult().response != null) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);

            // With CLEAR_TOP, activities above an existing MainActivity in the task are closed
            // instead of a second MainActivity being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Binding has to follow setContentView, since the binder looks up videoView and
        // close_video in the inflated layout and throws if either is absent.
        ButterKnife.bind(this);
    }

    private void setupVideoController() {
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
    }

    private void requestFirstAccess() {

        auth = new Auth(this);
        FirstAccessRequest firstAccessRequest = new FirstAccessRequest("true", "6", auth.getCpfCnpj());
        firstAccessPresenter = new FirstAccessRequest2(this, firstAccessRequest, handler);
        firstAccessPresenter.execute(false);
    }

}
