/**
 * The feed server replacement runs in the tests' own JVM; Conscrypt would break its TLS side.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
package com.dalretro.android.prospectshoppingcenter;

import org.robolectric.annotation.ConscryptMode;
