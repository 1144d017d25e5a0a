/*
 * Marker base type bounding the models that listeners produce; it declares no members.
 */
package com.mivinia.wear.listener.model;

public abstract class BaseDataModel {
}
