package com.oblalor.android.haoche_c.model.options;

// synthetic class
class Options$1 {
    
}
