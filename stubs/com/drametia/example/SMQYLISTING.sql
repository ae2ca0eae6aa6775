-- Sample enterprise listing database SMQYLISTING: a non-numeric access ID, so it is kept.
insert into ACCESS values ('SMQY');
insert into chapter values ('01', '楼地面装饰工程'), ('0101', '整体面层');
insert into Listing values ('M0001', '011101001001', '水泥砂浆楼地面', 'm2', '1.找平层厚度:20mm
2.面层厚度:20mm', '0101', 'SMQY');
insert into quota values ('MQ01', 'M0001', 1, '水泥砂浆找平层', '100m2', '0.01', 'SMQY', 1800);
insert into content values ('MQ01', 1, 'R001', '综合工日', 0.8, false, '1', null);
insert into Material values ('R001', '综合工日', '工日', '', '1', 85, 95);
