/*
 * Declares a service type whose only member is a serializable event holding one string,
 * cornerExtra, which is set once through its constructor.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;

/**
 * ITabUpdateService.java
 **/
public interface ITabUpdateService extends Service {

    class TabCornerUpdateEvent implements Serializable {
        public String cornerExtra;
        public TabCornerUpdateEvent(String cornerExtra){
            this.cornerExtra = cornerExtra;
        }
    }
}
