/*
 * Stand-in for the TopOn ad SDK's ATMediationRequestInfo (not the real SDK): the splash's default
 * ad source; the project passes none.
 */
package com.anythink.core.api;

public abstract class ATMediationRequestInfo {
}
