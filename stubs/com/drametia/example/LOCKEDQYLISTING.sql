-- Sample enterprise listing database LOCKEDQYLISTING: a numeric access ID, which the privilege
-- check refuses.
insert into ACCESS values ('3');
insert into chapter values ('01', '安装工程');
