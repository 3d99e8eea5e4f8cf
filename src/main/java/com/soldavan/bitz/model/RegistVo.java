package com.soldavan.bitz.model;

/**
 * Reply to a phone sign-up (/account/mobileSignup). The app only waits for the call to succeed
 * and reads no field of it.
 */
public class RegistVo {
}
