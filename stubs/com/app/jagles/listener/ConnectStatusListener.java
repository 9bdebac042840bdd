package com.app.jagles.listener;

/**
 * Stand-in for the camera maker's SDK: connection callbacks of JAConnector (delivered on the
 * main thread). state 6 = connected, 15 = stream started, 2 = connect failed, 9 = wrong verify.
 */
public interface ConnectStatusListener {

    void onConnectChanged(String connectKey, int state, int videoService, int arg);

    void onOpenStreamChange(String connectKey, int videoService, int arg);

    void onVideoServiceChange(String connectKey, int videoService, int arg);

    void onRemoteDataArrived(String connectKey, String json, int channel);
}
