package app.velvidor.entry;

/**
 * One server address in a stored list (IpListStore): scheme head such as "http://", host, optional
 * port, and whether it is the one in use.
 */
public class IpEntry {
    private String head;
    private String ip;
    private String port;
    private boolean checked;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** What identifies the entry in its list: head, host and port as one text. */
    public String getKey() {
        return head + ip + (port == null ? "" : port);
    }
}
