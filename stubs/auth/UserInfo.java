// Stands in for the media library's RTSP credentials: user name and password.
package auth;

public final class UserInfo {
    public final String username;
    public final String password;

    public UserInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
