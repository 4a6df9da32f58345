/*
 * Serializable holder for one transfer-address record, keeping its code, name, remark, network
 * endpoint, timeout, resend settings, router code and local mark. Every value is a String with no
 * parsing or checks, so numeric settings such as port or resend count are kept exactly as given,
 * null included. Each setter replaces the field reference and each getter returns it unchanged.
 */
package org.solvelor.application.atc.transaddr.bean;

import java.io.Serializable;

/**
 * The class adds no serialVersionUID, so Java derives one from the class shape when serializing.
 */
public class TransaddrBean implements Serializable {

    //地址代码。
    private String addrcd;
    //地址名称。
    private String addrnm;
    //地址备注。
    private String addrcomm;
    //IP地址。
    private String ipaddr;
    //地址域。
    private String addrdomain;
    //端口。
    private String port;
    //通讯超时。
    private String ttl;
    //重发次数。
    private String resendcnt;
    //重发时间间隔。
    private String interval;
    //路由地址代码。
    private String routeraddrcd;
    //本地地址标记。
    private String localhostmk;

    public void setAddrcd(String addrcd){
        this.addrcd = addrcd;
    }
    public String getAddrcd(){
        return this.addrcd;
    }

    public void setAddrnm(String addrnm){
        this.addrnm = addrnm;
    }
    public String getAddrnm(){
        return this.addrnm;
    }

    public void setAddrcomm(String addrcomm){
        this.addrcomm = addrcomm;
    }
    public String getAddrcomm(){
        return this.addrcomm;
    }

    public void setIpaddr(String ipaddr){
        this.ipaddr = ipaddr;
    }
    public String getIpaddr(){
        return this.ipaddr;
    }

    public void setAddrdomain(String addrdomain){
        this.addrdomain = addrdomain;
    }
    public String getAddrdomain(){
        return this.addrdomain;
    }

    /**
     * The port is kept as text, so a value such as "abc" or "" is accepted here and is only
     * checked, if at all, by whoever reads it.
     */
    public void setPort(String port){
        this.port = port;
    }
    public String getPort(){
        return this.port;
    }

    /**
     * The timeout and the resend fields below hold no unit or range rule in this class.
     */
    public void setTtl(String ttl){
        this.ttl = ttl;
    }
    public String getTtl(){
        return this.ttl;
    }

    public void setResendcnt(String resendcnt){
        this.resendcnt = resendcnt;
    }
    public String getResendcnt(){
        return this.resendcnt;
    }

    public void setInterval(String interval){
        this.interval = interval;
    }
    public String getInterval(){
        return this.interval;
    }

    public void setRouteraddrcd(String routeraddrcd){
        this.routeraddrcd = routeraddrcd;
    }
    public String getRouteraddrcd(){
        return this.routeraddrcd;
    }

    /**
     * The mark is a free string; nothing here limits it to particular flag values.
     */
    public void setLocalhostmk(String localhostmk){
        this.localhostmk = localhostmk;
    }
    public String getLocalhostmk(){
        return this.localhostmk;
    }
}
