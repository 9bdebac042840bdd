/*
 * Registers two WXEntryActivity classes from different packages under their full dotted names,
 * adding both to the route map the caller passes in.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class AppRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        routes.put("com.generalcomp.zestron.wxapi.WXEntryActivity", com.generalcomp.zestron.wxapi.WXEntryActivity.class);
        routes.put("com.dalvafen.EseeNetProj.wxapi.WXEntryActivity", com.dalvafen.EseeNetProj.wxapi.WXEntryActivity.class);
    }
}
