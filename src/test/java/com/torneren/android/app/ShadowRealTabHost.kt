package com.torneren.android.app

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Host part: Robolectric's own TabHost shadow replaces the widget with a bare list of tab specs
 * (no tab content, and no TabWidget unless the activity's window already holds it). Named in
 * robolectric.properties, these shadows take the place of its TabHost and TabSpec shadows and let
 * the real ones run.
 */
@Implements(TabHost::class)
class ShadowRealTabHost : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class ShadowRealTabSpec
