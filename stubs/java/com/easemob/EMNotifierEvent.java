// Stand-in for Easemob chat SDK (EMNotifierEvent): the event type posted when chat messages change.
package com.easemob;

public class EMNotifierEvent {
}
