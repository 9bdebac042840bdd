/*
 * Adds the backup module's four screen classes to a map passed in by the caller. Each key is that
 * class's own fully qualified name, so a lookup by that exact string returns the class.
 */
package com.chenenyu.router;

import com.bravora.moduilebackup.activity.VideoBackupConfigActivity;
import com.bravora.moduilebackup.activity.VideoBackupExploreActivity;
import com.bravora.moduilebackup.activity.VideoBackupExploreByDeviceActivity;
import com.bravora.moduilebackup.activity.VideoRecordSearchActivity;

import java.util.Map;

public class ModuleBackupRouteTable implements RouteTable {

    /**
     * Only adds entries. Keys already in the map stay, and put overwrites one only if it equals a
     * key here.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        routeTable.put("com.bravora.moduilebackup.activity.VideoBackupExploreActivity", VideoBackupExploreActivity.class);
        routeTable.put("com.bravora.moduilebackup.activity.VideoRecordSearchActivity", VideoRecordSearchActivity.class);
        routeTable.put("com.bravora.moduilebackup.activity.VideoBackupExploreByDeviceActivity", VideoBackupExploreByDeviceActivity.class);
        routeTable.put("com.bravora.moduilebackup.activity.VideoBackupConfigActivity", VideoBackupConfigActivity.class);
    }

}
