/*
 * Signals that a token is past its expiration. It carries both the token's expiration time and the
 * time it was checked against, so a handler can report or compare them. Every constructor stores
 * both dates as given, alongside the usual message and cause options.
 */
package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.util.Date;

/**
 * This is thrown when a token has expired entirely.
 */
public class TokenExpiredException extends Exception {
	
	private static final long serialVersionUID = 7439695336674524227L;
	/**
	 * Either date is null if the thrower passed null. The getters return the stored Date objects
	 * themselves.
	 */
	Date _token_expiration_time ;
	Date _now ;
	
	public TokenExpiredException(Date _token_expiration_time, Date _now) {
		super();
		this._token_expiration_time = _token_expiration_time ;
		this._now = _now ;
	}
	
	
	public TokenExpiredException(Date _token_expiration_time, Date _now, String description) {
		super(description);
		this._token_expiration_time = _token_expiration_time ;
		this._now = _now ;
	}
	
	public TokenExpiredException(Date _token_expiration_time, Date _now, String description,
			Throwable originalException) {
		super(description, originalException);
		this._token_expiration_time = _token_expiration_time ;
		this._now = _now ;
	}
	
	public TokenExpiredException(Date _token_expiration_time, Date _now, Throwable originalException) {
		super(originalException);
		this._token_expiration_time = _token_expiration_time ;
		this._now = _now ;
	}
	
	public Date getTokenExpirationTime () {
		return _token_expiration_time;
	}
	
	public Date getNowTime () {
		return _now;
	}
}
