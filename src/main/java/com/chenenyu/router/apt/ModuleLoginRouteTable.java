/*
 * Adds six keys under the modulelogin package to the caller's route map, each a dotted class path
 * paired with the class it resolves to; any key already present is replaced.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class ModuleLoginRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        // The key says MySplashActivity but the class is SplashActivity, so only this exact string
        // reaches it, not the class's own name.
        routes.put("com.dalvafen.modulelogin.activity.MySplashActivity", com.dalvafen.modulelogin.activity.SplashActivity.class);
        routes.put("com.dalvafen.modulelogin.activity.UserLoginActivity", com.dalvafen.modulelogin.activity.UserLoginActivity.class);
        routes.put("com.dalvafen.modulelogin.activity.ThirdLoginActivity", com.dalvafen.modulelogin.activity.ThirdLoginActivity.class);
        routes.put("com.dalvafen.modulelogin.activity.ProtocalActivity", com.dalvafen.modulelogin.activity.ProtocalActivity.class);
        routes.put("com.dalvafen.modulelogin.activity.RegisterActivity", com.dalvafen.modulelogin.activity.RegisterActivity.class);
        routes.put("com.dalvafen.modulelogin.activity.VerifyCodeActivity", com.dalvafen.modulelogin.activity.VerifyCodeActivity.class);
    }
}
