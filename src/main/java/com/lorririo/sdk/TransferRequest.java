package com.lorririo.sdk;

import android.content.Context;

import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.model.SessionBase;
import com.lorririo.sdk.model.SessionInfo;
import com.lorririo.sdk.config.OrderPayload;
import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.UserAuthException;

import java.io.Serializable;

public class TransferRequest extends SessionBase {
	
	public boolean stopped;
	public BaseHandler request;
	
	public TransferRequest(SessionInfo sessionInfo, BaseHandler request) {
		super(sessionInfo);
		this.request = request;
	}
	
	@Override
	public RemoteConfig2 createScreen(Context context) throws UserAuthException {
		return null;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}
	
	@Override
	public String getVersion() {
		return request.getVersion();
	}
	
	public BaseHandler getRequest() {
		return request;
	}
	
	public boolean isDone() {
		return isStopped() || request.isFinished();
	}
	
	public boolean isStopped() {
		return stopped;
	}

	public OrderPayload createClient(Context context) {
		return null;
	}

	@Override
	public CardSdkManager.Config getProfile() {
		return request.getProfile();
	}

	@Override
	public Serializable getData() {
		return request;
	}

	@Override
	public double getRatio() {
		return 1;
	}

	@Override
	public int getLimit() {
		return 0;
	}

	@Override
	public String getSecret() {
		return null;
	}

}
