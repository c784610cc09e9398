/*
 * Gives a component handler its arguments Bundle and FragmentManager.
 */
package com.dortefen.loginsdk.router;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;

public interface IBaseComponmentHandler {
    Bundle getArguments();

    FragmentManager getFragmentManager();
}
