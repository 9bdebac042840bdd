package com.chenenyu.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the chenenyu Router library: a navigation request being built.
 */
public interface IRouter {

    IRouter with(Bundle bundle);

    IRouter requestCode(int requestCode);

    void go(Context context);
}
