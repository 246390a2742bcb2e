/*
 * An empty class with no fields or methods; an instance carries nothing beyond its type.
 */
package com.mt.campusstation.utils;

public class MessageEvent {
}
