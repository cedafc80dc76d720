/*
 * Exception that requires a cause, exposes it as a non-null property, and uses a fixed message.
 */
package com.anchorfree.architecture.enforcers

class VPNConnectionRestrictedPartnerLogin(override val cause: Throwable) :
    Exception("LoginEnforcer. Connection restricted", cause)
