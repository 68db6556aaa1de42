/*
 * Has one abstract method, so a lambda returning a Fragment can implement it.
 */
package com.torsavex.cylavik.bls.api;

import androidx.fragment.app.Fragment;

public interface IRouterSubpageProvider {
    Fragment createFragment();
}
