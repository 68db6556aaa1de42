package com.torsavex.cylavik;

import androidx.databinding.BindingBuildInfo;

/**
 * Dummy class that allows data binding in all modules.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {

}
