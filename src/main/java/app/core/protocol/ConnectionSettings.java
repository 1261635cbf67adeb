/*
 * Getters for host, port, path and connect timeout, each of which can throw ConfigException when
 * its value is missing or unusable.
 */
package app.core.protocol;

import app.core.client.ConfigException;

/** What a connection is made with. */
public interface ConnectionSettings
{
  String getHost() throws ConfigException;

  String getPort() throws ConfigException;

  String getPath() throws ConfigException;

  int getConnectTimeout() throws ConfigException;
}
