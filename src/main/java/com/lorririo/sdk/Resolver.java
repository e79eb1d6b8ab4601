package com.lorririo.sdk;

import com.lorririo.sdk.config.UserAuthException;

public interface Resolver {
	
	public String resolve(String name, String pinCodeOrPresentedPin) throws UserAuthException;
}
