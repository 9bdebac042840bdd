/*
 * Adds the main module's 53 screen classes to a map passed in by the caller. Every key is exactly
 * the fully qualified name of the class it maps to, so Class.getName() on any of them gives its
 * lookup string. The one method, handle, keeps no state and returns nothing; the caller owns the
 * map and decides when, and alongside which other tables, it is filled. Keys are exact,
 * case-sensitive strings. This keeps near-duplicate names, such as the GateWay and Gateway
 * spellings or a class and its V2 variant, in separate entries.
 */
package com.chenenyu.router;

import com.bravora.modulemain.activity.MainActivity;
import com.bravora.modulemain.activity.TestActivity;
import com.bravora.modulemain.activity.democenter.DemoCenterActivity;
import com.bravora.modulemain.activity.display.CommonDisplayActivity;
import com.bravora.modulemain.activity.display.DemoDisplayActivity;
import com.bravora.modulemain.activity.display.GroupDisplayActivity;
import com.bravora.modulemain.activity.display.GroupDisplayActivityV2;
import com.bravora.modulemain.activity.display.HLSNVRDisplayActivity;
import com.bravora.modulemain.activity.display.HLSSingleDisplayActivity;
import com.bravora.modulemain.activity.display.NVRDisplayActivity;
import com.bravora.modulemain.activity.display.SingleDisplayActivity;
import com.bravora.modulemain.activity.display.SingleDisplayActivityV2;
import com.bravora.modulemain.activity.home.ChangingHomeActivity;
import com.bravora.modulemain.activity.ipad.DeviceAdvancedSettingActivity;
import com.bravora.modulemain.activity.ipad.GatewayAdvancedSettingActivity;
import com.bravora.modulemain.activity.ipad.IpadGateWayChannelSettingActivity;
import com.bravora.modulemain.activity.ipad.IpadGateWaySettingActivity;
import com.bravora.modulemain.activity.ipad.IpadSettingActivity;
import com.bravora.modulemain.activity.lte.LTEManagerActivity;
import com.bravora.modulemain.activity.lte.LtePackageActivity;
import com.bravora.modulemain.activity.lte.LteRechargeActivity;
import com.bravora.modulemain.activity.preset.PresetUsageActivity;
import com.bravora.modulemain.activity.setting.AdjustCoordinateActivity;
import com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity;
import com.bravora.modulemain.activity.setting.AudioVolumeActivity;
import com.bravora.modulemain.activity.setting.CordonHelpActivity;
import com.bravora.modulemain.activity.setting.CordonSettingActivity;
import com.bravora.modulemain.activity.setting.DeviceAPInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceConnectWifiActivity;
import com.bravora.modulemain.activity.setting.DeviceInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity;
import com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity;
import com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity;
import com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceWifiInfoActivityV2;
import com.bravora.modulemain.activity.setting.GateWayChannelSettingActivity;
import com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity;
import com.bravora.modulemain.activity.setting.GateWaySettingActivity;
import com.bravora.modulemain.activity.setting.GatewayAdvancedSetting;
import com.bravora.modulemain.activity.setting.GatewayChannelInfoActivity;
import com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2;
import com.bravora.modulemain.activity.setting.GatewaySettingActivityV2;
import com.bravora.modulemain.activity.setting.MessagePushBitScheduleActivity;
import com.bravora.modulemain.activity.setting.PIRScheduleActivity;
import com.bravora.modulemain.activity.setting.PrivacyMaskActivity;
import com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity;
import com.bravora.modulemain.activity.setting.RecordScheduleActivity;
import com.bravora.modulemain.activity.setting.SingleSettingActivity;
import com.bravora.modulemain.activity.setting.SingleSettingActivityV2;
import com.bravora.modulemain.activity.setting.TFCardSettingActivity;
import com.bravora.modulemain.activity.setting.TimeZoneActivity;
import com.bravora.modulemain.activity.setting.WorkModeActivity;
import com.bravora.modulemain.activity.share.DeviceShareActivity;

import java.util.Map;

/**
 * Has no fields, so one instance can be reused. Repeating handle on the same map rewrites
 * identical pairs and has no other effect.
 */
public class ModuleMainRouteTable implements RouteTable {

    /**
     * Requires a non-null, modifiable map. A null map fails with NullPointerException at the first
     * put, and an unmodifiable map throws UnsupportedOperationException. An entry already stored
     * under one of these keys is replaced by put. Class literals load each activity class without
     * initializing it, so no static code of those classes runs here.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // The 53 keys are all distinct, so the order of these puts affects no lookup. The order is
        // visible only when iterating a map that keeps insertion order.
        routeTable.put("com.bravora.modulemain.activity.setting.GatewayChannelInfoActivity", GatewayChannelInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TFCardSettingActivity", TFCardSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.home.ChangingHomeActivity", ChangingHomeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.lte.LteRechargeActivity", LteRechargeActivity.class);
        // SingleDisplayActivity and, further down, SingleDisplayActivityV2 are separate keys, so
        // both screens stay reachable and registering one never hides the other. The same holds
        // for GroupDisplayActivity and its V2.
        routeTable.put("com.bravora.modulemain.activity.display.SingleDisplayActivity", SingleDisplayActivity.class);
        // GateWaySettingActivity uses a capital W, while GatewaySettingActivityV2 below does not.
        // Because keys are case-sensitive, a lookup must copy each spelling exactly.
        routeTable.put("com.bravora.modulemain.activity.setting.GateWaySettingActivity", GateWaySettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.display.DemoDisplayActivity", DemoDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.PIRScheduleActivity", PIRScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity", RecordAlarmVoiceActivity.class);
        // HLSNVRDisplayActivity and HLSSingleDisplayActivity sit beside NVRDisplayActivity and
        // SingleDisplayActivity as separate keys, so each display class has its own entry.
        routeTable.put("com.bravora.modulemain.activity.display.HLSNVRDisplayActivity", HLSNVRDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AdjustCoordinateActivity", AdjustCoordinateActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity", DeviceMotionSettingManagerActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.CordonHelpActivity", CordonHelpActivity.class);
        routeTable.put("com.bravora.modulemain.activity.display.NVRDisplayActivity", NVRDisplayActivity.class);
        // This key uses the ipad package. GatewayAdvancedSetting, registered further down under
        // the setting package and without the Activity suffix, is a different key and does not
        // replace this entry.
        routeTable.put("com.bravora.modulemain.activity.ipad.GatewayAdvancedSettingActivity", GatewayAdvancedSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.SingleSettingActivityV2", SingleSettingActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.display.CommonDisplayActivity", CommonDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity", DeviceSettingManagerActivity.class);
        // MainActivity sits directly in the activity package, so its key has no subpackage
        // segment, unlike most keys here.
        routeTable.put("com.bravora.modulemain.activity.MainActivity", MainActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordScheduleActivity", RecordScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.CordonSettingActivity", CordonSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TimeZoneActivity", TimeZoneActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.SingleSettingActivity", SingleSettingActivity.class);
        // The ipad package holds its own gateway, channel and general setting classes. Their keys
        // differ from the setting-package ones by both package and name, so the two sets never
        // collide.
        routeTable.put("com.bravora.modulemain.activity.ipad.IpadGateWayChannelSettingActivity", IpadGateWayChannelSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivityV2", DeviceWifiInfoActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceConnectWifiActivity", DeviceConnectWifiActivity.class);
        // The key ends in GatewayAdvancedSetting with no Activity suffix, matching the class name
        // as imported.
        routeTable.put("com.bravora.modulemain.activity.setting.GatewayAdvancedSetting", GatewayAdvancedSetting.class);
        routeTable.put("com.bravora.modulemain.activity.display.GroupDisplayActivity", GroupDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity", GateWayFirmwareUpgradeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity", AlarmVoiceCustomActivity.class);
        // GateWayChannelSettingActivity and GatewayChannelSettingActivityV2 at the end differ in
        // case as well as by the V2 suffix, so they form two distinct keys.
        routeTable.put("com.bravora.modulemain.activity.setting.GateWayChannelSettingActivity", GateWayChannelSettingActivity.class);
        // TestActivity also sits at the package root and is registered like every other entry, so
        // this key reaches it once the table has filled the map.
        routeTable.put("com.bravora.modulemain.activity.TestActivity", TestActivity.class);
        routeTable.put("com.bravora.modulemain.activity.ipad.IpadGateWaySettingActivity", IpadGateWaySettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.ipad.DeviceAdvancedSettingActivity", DeviceAdvancedSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity", DeviceWifiInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.PrivacyMaskActivity", PrivacyMaskActivity.class);
        routeTable.put("com.bravora.modulemain.activity.ipad.IpadSettingActivity", IpadSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GatewaySettingActivityV2", GatewaySettingActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceInfoActivity", DeviceInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.WorkModeActivity", WorkModeActivity.class);
        // LTEManagerActivity writes the prefix in capitals, while LteRechargeActivity and
        // LtePackageActivity do not. Each key copies its class name, so a lookup must match the
        // case.
        routeTable.put("com.bravora.modulemain.activity.lte.LTEManagerActivity", LTEManagerActivity.class);
        routeTable.put("com.bravora.modulemain.activity.democenter.DemoCenterActivity", DemoCenterActivity.class);
        routeTable.put("com.bravora.modulemain.activity.display.SingleDisplayActivityV2", SingleDisplayActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.display.GroupDisplayActivityV2", GroupDisplayActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.setting.MessagePushBitScheduleActivity", MessagePushBitScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AudioVolumeActivity", AudioVolumeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity", DeviceModifyPasswordActivity.class);
        routeTable.put("com.bravora.modulemain.activity.display.HLSSingleDisplayActivity", HLSSingleDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceAPInfoActivity", DeviceAPInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.lte.LtePackageActivity", LtePackageActivity.class);
        routeTable.put("com.bravora.modulemain.activity.share.DeviceShareActivity", DeviceShareActivity.class);
        routeTable.put("com.bravora.modulemain.activity.preset.PresetUsageActivity", PresetUsageActivity.class);
        // If any put throws, the pairs written before it stay in the map and later ones are never
        // added, because handle neither catches nor undoes anything.
        routeTable.put("com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2", GatewayChannelSettingActivityV2.class);
    }

}
