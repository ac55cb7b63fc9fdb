package play.plustv.entertainment.model;

/**
 * The server part of the panel's answer. Nothing in it is read, so no field is mapped.
 */
public class ServerInfo {
}
