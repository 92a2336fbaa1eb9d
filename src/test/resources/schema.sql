create table person (id int primary key, name varchar(20));
insert into person select x, concat('name', x) from system_range(1, 25);
create sequence seq_id;
create sequence seq_dao start with 100;
create sequence seq_util start with 200;
