create table dept (id varchar(10) primary key, name varchar(50), parent_id varchar(10), leaf_flag char(1));
insert into dept values ('1', 'Head office', null, 'N');
insert into dept values ('2', 'Research', '1', 'N');
insert into dept values ('3', 'Sales', '1', 'Y');
insert into dept values ('4', 'Web team', '2', 'Y');
insert into dept values ('5', 'Database team', '2', 'Y');
insert into dept values ('6', 'Branch office', null, 'Y');
create sequence seq_dept start with 100;
