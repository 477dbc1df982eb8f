package com.belmelia.lota.model;

/**
 * The reply of sugestaoclientesave, which carries only the error flag and the message.
 */
public class SaveResponse extends ResObj {
}
