/*
 * Gives each listed string resource an SRC_ constant, so code such as SettingUtil names its
 * strings through this class rather than through R. Every constant is a public static final int
 * holding the R.string id of the same name with SRC_ in front. The class has no methods or state.
 * The ids come from com.bravora.modulemain.R even though this class lives in
 * com.bravora.modulesrc.
 */
package com.bravora.modulesrc;

import com.bravora.modulemain.R;

/**
 * The app's string ids: each constant is the id of its string resource in res/values/strings.xml.
 */
public class SrcStringManager {

    /**
     * Entries are kept in ASCII order of the resource name, capitals before lower case. That is
     * why the addDevice_ entries come before addSetting_tips and adddevice_set_device_name, and a
     * new constant belongs at its sorted place.
     */
    public static final int SRC_access_readAndWrite = R.string.access_readAndWrite;
    public static final int SRC_access_readAndWrite_toWatch = R.string.access_readAndWrite_toWatch;
    /**
     * The part after SRC_ must match the resource name exactly, letter case and spelling included,
     * because each initializer refers to that R.string field and the class does not compile when
     * the field is absent.
     */
    public static final int SRC_addDevice_bluetooth_connnectionFail = R.string.addDevice_bluetooth_connnectionFail;
    public static final int SRC_addDevice_bluetooth_data_failed = R.string.addDevice_bluetooth_data_failed;
    public static final int SRC_addDevice_connectionFail_passwordError = R.string.addDevice_connectionFail_passwordError;
    public static final int SRC_addDevice_connectionFail_timeOut = R.string.addDevice_connectionFail_timeOut;
    public static final int SRC_addDevice_fail = R.string.addDevice_fail;
    public static final int SRC_addDevice_hotspot_conectionFail = R.string.addDevice_hotspot_conectionFail;
    public static final int SRC_addDevice_nameExample_masterBedRoom = R.string.addDevice_nameExample_masterBedRoom;
    public static final int SRC_addDevice_nameExample_office = R.string.addDevice_nameExample_office;
    public static final int SRC_addDevice_nameExample_parlor = R.string.addDevice_nameExample_parlor;
    public static final int SRC_addDevice_nameExample_study = R.string.addDevice_nameExample_study;
    public static final int SRC_addDevice_port_not_support = R.string.addDevice_port_not_support;
    public static final int SRC_addDevice_send_bluetooth_fail_disconneted = R.string.addDevice_send_bluetooth_fail_disconneted;
    public static final int SRC_addDevice_send_bluetooth_fail_noResponse = R.string.addDevice_send_bluetooth_fail_noResponse;
    public static final int SRC_addDevice_settingFail_passwordError = R.string.addDevice_settingFail_passwordError;
    public static final int SRC_addDevice_settingFail_timeOut = R.string.addDevice_settingFail_timeOut;
    public static final int SRC_addDevice_unavailable_netword = R.string.addDevice_unavailable_netword;
    public static final int SRC_addDevice_unsearchable = R.string.addDevice_unsearchable;
    public static final int SRC_addSetting_tips = R.string.addSetting_tips;
    /**
     * adddevice_ in lower case is a different resource prefix from addDevice_ and sorts after it,
     * so the two groups are not interchangeable.
     */
    public static final int SRC_adddevice_set_device_name = R.string.adddevice_set_device_name;
    public static final int SRC_adddevice_set_device_name_speed = R.string.adddevice_set_device_name_speed;
    public static final int SRC_auto = R.string.auto;
    public static final int SRC_cancel = R.string.cancel;
    public static final int SRC_centre = R.string.centre;
    public static final int SRC_cloud_network_anomalies = R.string.cloud_network_anomalies;
    /**
     * SettingUtil.getIRCutFilterValue returns this string for the IR-cut mode "light".
     */
    public static final int SRC_color_full = R.string.color_full;
    public static final int SRC_completion = R.string.completion;
    public static final int SRC_configuration_successful = R.string.configuration_successful;
    public static final int SRC_confirm = R.string.confirm;
    public static final int SRC_device_connectSuccess = R.string.device_connectSuccess;
    public static final int SRC_device_nick_name = R.string.device_nick_name;
    public static final int SRC_devicelist_defense_add_to_code = R.string.devicelist_defense_add_to_code;
    public static final int SRC_devicelist_defense_add_to_code_help_1 = R.string.devicelist_defense_add_to_code_help_1;
    public static final int SRC_devicelist_defense_add_to_code_help_2 = R.string.devicelist_defense_add_to_code_help_2;
    public static final int SRC_devicelist_defense_offline_help_1 = R.string.devicelist_defense_offline_help_1;
    public static final int SRC_devicelist_defense_offline_help_2 = R.string.devicelist_defense_offline_help_2;
    public static final int SRC_devicesetting_remaining = R.string.devicesetting_remaining;
    public static final int SRC_do_not_tip_always = R.string.do_not_tip_always;
    public static final int SRC_error_code = R.string.error_code;
    /**
     * SettingUtil.getIRCutFilterValue returns this string for the IR-cut mode "ir".
     */
    public static final int SRC_infrared = R.string.infrared;
    public static final int SRC_interface_continue = R.string.interface_continue;
    public static final int SRC_interface_return = R.string.interface_return;
    public static final int SRC_myDevice_deviceStatus_authFail = R.string.myDevice_deviceStatus_authFail;
    public static final int SRC_myDevice_mobileNetworkAlert = R.string.myDevice_mobileNetworkAlert;
    public static final int SRC_person_offline_help_title = R.string.person_offline_help_title;
    /**
     * play_close and play_open stand apart because the play_lamp_ entries sort between them.
     */
    public static final int SRC_play_close = R.string.play_close;
    public static final int SRC_play_lamp_brightness = R.string.play_lamp_brightness;
    public static final int SRC_play_lamp_control = R.string.play_lamp_control;
    public static final int SRC_play_lamp_forFailure = R.string.play_lamp_forFailure;
    public static final int SRC_play_open = R.string.play_open;
    public static final int SRC_play_screenRecording = R.string.play_screenRecording;
    public static final int SRC_preview_does_not_support_cruise = R.string.preview_does_not_support_cruise;
    public static final int SRC_preview_light_control_fail = R.string.preview_light_control_fail;
    public static final int SRC_preview_no_video_network_interruption = R.string.preview_no_video_network_interruption;
    public static final int SRC_preview_no_video_service_off = R.string.preview_no_video_service_off;
    public static final int SRC_preview_turn_on_auto_cruise = R.string.preview_turn_on_auto_cruise;
    public static final int SRC_preview_video_stop = R.string.preview_video_stop;
    public static final int SRC_preview_wait_tips = R.string.preview_wait_tips;
    public static final int SRC_retry = R.string.retry;
    /**
     * SettingUtil.getIRCutFilterValue returns this string for the IR-cut mode "smart"; a mode
     * other than the three gets "" and no resource.
     */
    public static final int SRC_smart = R.string.smart;
    public static final int SRC_square = R.string.square;
    public static final int SRC_strong = R.string.strong;
    /**
     * This is the last entry in sorted order, so a resource name that sorts after "weak" goes
     * below it.
     */
    public static final int SRC_weak = R.string.weak;
}
