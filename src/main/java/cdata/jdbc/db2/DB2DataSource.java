/*
 * DataSource over DB2Driver: connects with the URL it holds, a user and password given to
 * getConnection taking the place of the URL's own.
 */
package cdata.jdbc.db2;

import TortaVio.JdbcUtil;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Each getConnection call makes a new DB2Driver and hands it the held URL, together with whatever
 * user and password were given.
 */
public class DB2DataSource implements DataSource {
	private String url;
	private PrintWriter logWriter;
	private int loginTimeout;

	public DB2DataSource() {
	}

	public DB2DataSource(String url) {
		this.url = url;
	}

	public void setURL(String url) {
		this.url = url;
	}

	public String getURL() {
		return url;
	}

	public Connection getConnection() throws SQLException {
		// Passing nulls leaves the Properties empty, so only the URL's own settings apply.
		return getConnection(null, null);
	}

	public Connection getConnection(String user, String password) throws SQLException {
		// Null user or password keeps the URL's own.
		Properties info = new Properties();
		if (user != null) {
			info.setProperty("User", user);
		}
		if (password != null) {
			info.setProperty("Password", password);
		}
		// The properties carry at most the User and Password keys; the driver's connect decides
		// how they combine with the URL.
		return new DB2Driver().connect(url, info);
	}

	public PrintWriter getLogWriter() {
		return logWriter;
	}

	public void setLogWriter(PrintWriter out) {
		logWriter = out;
	}

	public void setLoginTimeout(int seconds) {
		loginTimeout = seconds;
	}

	public int getLoginTimeout() {
		return loginTimeout;
	}

	/**
	 * Always throws, since no logger is exposed.
	 */
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		return JdbcUtil.unwrap(this, iface);
	}

	public boolean isWrapperFor(Class<?> iface) {
		return iface.isInstance(this);
	}
}
