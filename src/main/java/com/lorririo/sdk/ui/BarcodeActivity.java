/*
 * Shows a barcode scan screen built on the journeyapps CaptureManager and DecoratedBarcodeView.
 * isRestored inflates the layout, hides the laser, builds the CaptureManager from the launching
 * intent and saved state, and starts decoding. The lifecycle, permission, save-state and key
 * callbacks then pass through to that manager or view. Lock screen, restore and busy hooks are
 * left empty, and isAvailable returns false.
 */
package com.lorririo.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lorririo.sdk.ResourceIds;
import com.lorririo.sdk.core.SoftposActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BarcodeActivity extends SoftposActivity {

    /**
     * Both are set only in isRestored; the lifecycle, permission and key callbacks below
     * dereference them and assume that method has run.
     */
    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeView;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean isRestored(@Nullable Bundle savedInstanceState) {
        barcodeView = initBarcodeView();
        barcodeView.getViewFinder().setLaserVisibility(false);
        captureManager = new CaptureManager(this, barcodeView);
        // Reads the intent options and saved state before decode starts, so they apply to the
        // scan.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
        return false;
    }

    /**
     * The layout must be set before findViewById, or the scanner view is not found.
     */
    public DecoratedBarcodeView initBarcodeView() {
        setContentView(ResourceIds.LayoutIds2.barcodeLayout);
        return findViewById(ResourceIds.IdValues.barcodeScannerView);
    }


    @Override
    public void showLockScreen() {

    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void finish() {
        superFinish();
    }

    @Override
    public void onBackAction() {
        // Back goes through finish and so through superFinish.
        finish();
    }

    @Override
    public void onRestore(Bundle savedInstanceState) {

    }

    @Override
    public void setBusy(boolean isBusy) {

    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the manager's state so that a recreated activity can pass it back into
        // initializeFromIntent.
        captureManager.onSaveInstanceState(outState);
    }

    // Let the scanner view handle key presses first
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
