/*
 * Integer codes shared by the socket message layer: three message types told apart by value
 * (request, response, notification) and return codes for request outcomes, including separate
 * codes for a not-connected state and a closed WebSocket.
 */
package com.web.socket.message;

public class MessageConstant {
    /**
     * 请求信令
     */
    public static int MESSAGE_TYPE_REQUEST = 0x00000000;

    /**
     * 返回信令
     */
    public static int MESSAGE_TYPE_RESPONSE = 0x00000001;

    /**
     * 通知信令
     */
    public static int MESSAGE_TYPE_NOTIFICATION = 0x00000002;

    /**
     * http 错误码
     */
    public static int RETURN_CPDE_SUCCESS = 200;
    /**
     * The values match the HTTP status codes 200, 202, 400, 404, 408 and 500, plus 486 for busy.
     */
    public static int RETURN_CPDE_ACCEPTED = 202;
    public static int RETURN_CODE_ERROR = 400;
    public static int RETURN_CPDE_NON_EXIST = 404;
    public static int RETURN_CPDE_TIME_OUT = 408;
    public static int RETURN_CODE_BUSY = 486;
    public static int RETURN_CPDE_SYSTEM = 500;


    /**
     * 未连接状态
     */
    public static int RETURN_CPDE_NOT_CONNECTED = 701;

    /**
     * Websocket 未连接错误码
     */
    public static int RETURN_CPDE_SOCKET_CLOSE = 40000;


}
