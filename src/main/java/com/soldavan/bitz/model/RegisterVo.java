package com.soldavan.bitz.model;

/**
 * Reply to an e-mail sign-up (/Account/signup). The app only waits for the call to succeed and
 * reads no field of it.
 */
public class RegisterVo {
}
