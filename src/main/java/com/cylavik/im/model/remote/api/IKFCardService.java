/*
 * Declares an interface that has no members, so it defines no endpoints.
 */
package com.cylavik.im.model.remote.api;

public interface IKFCardService {

}
