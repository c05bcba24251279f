package app.profile.model;

import g.k.d.a.c_2;

public class ContactInfo {
    @c_2("receive")
    public String receiver;
    @c_2("phone")
    public String phone;
    @c_2("qq")
    public String qq;
    @c_2("address")
    public String address;
    @c_2("awards")
    public String awards;
}
