/*
 * Runs one of three small actions chosen by mode against a single untyped target: mode 0 reports a
 * missing Bluetooth permission error to a MethodResult, mode 1 fetches the CameraManager from the
 * Activity held by a ContextHolder, and any other mode unwraps a ServiceProvider from a Wrapper
 * and returns its get(34) result.
 */
package app.print;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraManager;

import app.print.task.ResultTask;

import results.MethodResult;

import ui.ContextHolder;

import config.ServiceProvider;

import util.Wrapper;

import kotlin.Unit;

public final class SystemServiceTask implements ResultTask {
    public final int mode;
    public final Object target;

    public SystemServiceTask(int mode, Object obj) {
        super();
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object execute() {
        Object systemService;
        Object provider;
        MethodResult result;
        switch(this.mode) {
            case 0: {
                result = (MethodResult)this.target;
                result.error("missing_permission", "Bluetooth printer permission is not granted.", null);
                return Unit.INSTANCE;
            }
            case 1: {
                systemService = ((Activity)((ContextHolder)this.target).context).getSystemService(Context.CAMERA_SERVICE);
                // Null check before the cast, so an absent camera service fails here with
                // NullPointerException.
                systemService.getClass();
                return (CameraManager)systemService;
            }
            default: {
                provider = ((Wrapper)this.target).value;
                return ((ServiceProvider)provider).get(34);
            }
        }
    }
}
